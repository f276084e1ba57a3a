package com.lanvezo.xjcbuguvoice.Domain;

/**
 * EventBus event: the user's ID was reset and the app asks for a restart.
 */
public class ResetBean {
}
