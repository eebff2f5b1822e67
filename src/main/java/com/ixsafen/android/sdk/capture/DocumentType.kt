package com.ixsafen.android.sdk.capture

/**
 * Java serialisation writes an enum by name, so renaming a constant breaks any serialised copy.
 */
enum class DocumentType {
    PASSPORT,
    NATIONAL_IDENTITY_CARD,
    GENERIC,
    DRIVING_LICENCE,
    VISA,
    RESIDENCE_PERMIT
}
