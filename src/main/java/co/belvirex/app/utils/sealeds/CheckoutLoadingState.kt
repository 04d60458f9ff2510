package co.belvirex.app.utils.sealeds

/**
 * Where a checkout's loading stands; the checkout module defines the states.
 */
sealed class CheckoutLoadingState
