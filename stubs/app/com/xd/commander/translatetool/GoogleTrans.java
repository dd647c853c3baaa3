// Stand-in for the translation service's client, which can't be had here: it hands the text on
// unchanged to out().
package com.xd.commander.translatetool;

public class GoogleTrans {
    private String text = "";

    public static GoogleTrans build() {
        return new GoogleTrans();
    }

    public GoogleTrans with(String text) {
        this.text = text;
        return this;
    }

    public GoogleTrans setFrom(String from) {
        return this;
    }

    public GoogleTrans setTo(String to) {
        return this;
    }

    public void into(OnTransSuccess onTransSuccess) {
        onTransSuccess.out(text);
    }
}
