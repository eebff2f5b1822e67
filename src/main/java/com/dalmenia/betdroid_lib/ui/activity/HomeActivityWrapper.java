package com.dalmenia.betdroid_lib.ui.activity;

public class HomeActivityWrapper extends HomeActivity { public void setEmptyTrackingUrlLoaded(boolean loaded) { } }
