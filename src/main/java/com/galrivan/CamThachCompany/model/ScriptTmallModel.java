/*
 * Self-nesting holder of a sku base, its skus, property paths and ids.
 */
package com.galrivan.CamThachCompany.model;

import java.util.List;

public class ScriptTmallModel {
    public List<ScriptTmallModel> skus;
    public String propPath;
    public String skuId;
    public ScriptTmallModel skuBase;



}
