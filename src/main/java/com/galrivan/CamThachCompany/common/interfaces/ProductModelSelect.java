/*
 * Two events on a ProductModel: it was selected, or its item should be removed.
 */
package com.galrivan.CamThachCompany.common.interfaces;

import com.galrivan.CamThachCompany.model.ProductModel;

public interface ProductModelSelect {
    void onSelect(ProductModel productModel);

    void onProductRemoveItem(ProductModel productModel);
}
