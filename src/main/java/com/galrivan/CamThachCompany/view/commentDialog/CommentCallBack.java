/*
 * Receives the trimmed note text when the comment sheet's send icon is tapped.
 */
package com.galrivan.CamThachCompany.view.commentDialog;

public interface CommentCallBack {
    public void onSend(String msg);
}
