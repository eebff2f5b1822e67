package com.dalmenia.betdroid_lib.network.retrofit2

/** A listener of ServiceImpl's calls; each call casts it to the kind it reports to. */
interface ServiceListener
