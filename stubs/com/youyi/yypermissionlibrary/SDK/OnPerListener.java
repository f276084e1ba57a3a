package com.youyi.yypermissionlibrary.SDK;

/**
 * Stand-in for the maker's permission library: whether the permission is held.
 */
public interface OnPerListener {
    void result(boolean isOk, String msg);
}
