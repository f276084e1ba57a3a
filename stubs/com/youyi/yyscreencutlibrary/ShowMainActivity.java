package com.youyi.yyscreencutlibrary;

/**
 * Stand-in for the maker's screen-cut library: the EventBus event it posts to bring the app's main
 * screen up.
 */
public class ShowMainActivity {
}
