package com.ixsafen.android.sdk.capture

/**
 * IxsafenClient maps RESULT_CANCELED to USER_LEFT_ACTIVITY and result code 444 to
 * SENT_TO_BACKGROUND.
 */
enum class ExitCode {
    USER_LEFT_ACTIVITY,
    SENT_TO_BACKGROUND
}
