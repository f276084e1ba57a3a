package com.lanvezo.xjcbuguvoice.Domain;

/**
 * Type of DetailBean's dialog field; no action fills it.
 */
public class DialogBean {
}
