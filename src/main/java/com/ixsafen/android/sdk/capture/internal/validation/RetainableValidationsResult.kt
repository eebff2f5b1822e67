package com.ixsafen.android.sdk.capture.internal.validation

/** The capture validations' results, kept across a flow's screens. */
class RetainableValidationsResult
