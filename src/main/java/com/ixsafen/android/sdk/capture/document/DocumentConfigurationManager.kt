package com.ixsafen.android.sdk.capture.document

class DocumentConfigurationManager
