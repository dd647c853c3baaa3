/*
 * Pair of actions that ConfirmDialog runs from its positive and negative buttons.
 */
package com.galrivan.CamThachCompany.view.confirmDialog;

public interface ConfirmDialogCallBack {
    void onConfirm();
    void onCancel();
}
