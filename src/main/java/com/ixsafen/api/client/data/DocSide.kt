package com.ixsafen.api.client.data

enum class DocSide {
    FRONT,
    BACK
}
