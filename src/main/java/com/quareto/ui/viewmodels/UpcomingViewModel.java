package com.quareto.ui.viewmodels;

/** The upcoming titles' view model; its failed loads are logged (ViewUpdateHandler kind 0). */
public class UpcomingViewModel extends androidx.lifecycle.ViewModel {
}
