/*
 * Empty class holding no state, with only a public no-argument constructor.
 */
package com.galrivan.CamThachCompany;

public class DataBindingInfo {

	public DataBindingInfo() {
	}
}
