package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/**
 * Stand-in for the maker's view library: the answer of YYSDK.showPopup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
