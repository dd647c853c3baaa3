// Stand-in for the translation service's callback: receives the translated text.
package com.xd.commander.translatetool;

public interface OnTransSuccess {
    void out(String str);
}
