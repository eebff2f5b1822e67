package com.ixsafen.android.sdk.capture.config

/**
 * Injected into every BaseActivity through BaseActivity_MembersInjector.
 */
class ConfigurationInteractor
