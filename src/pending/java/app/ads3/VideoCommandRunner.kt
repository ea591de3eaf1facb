/*
 * Runs one of fifteen numbered playback commands, or a fallback, against the PlaybackViewModel
 * held in owner.host. A null host does nothing in most cases. Many cases go through the host's
 * pageState to impressionDependency.layoutMetrics. The video cases cast that to VideoProtocol
 * inside try blocks, so a wrong type or a failing call is caught. Other cases send numbered events
 * or set numbered states on the view model. Case 13 also hides the custom view of owner.webView.
 * Every case returns Unit.
 */
package app.ads3

/**
 * owner supplies host and webView. caseIndex is fixed at construction, so each instance always
 * runs the same command.
 */
class VideoCommandRunner(val owner: NativeBridgeCommand, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val vm = owner.host as PlaybackViewModel?
                val pageState = vm?.pageState
                // Starts only a page that is already displayed and not yet started. A page that is
                // hidden, not displayed yet, or already started is left alone.
                if (pageState != null && pageState.displayState == AdDisplayState.DISPLAYED && !pageState.isStarted()) {
                    pageState.start()
                    pageState.notifyStarted()
                }
                return Unit
            }
            1 -> {
                (owner.host as PlaybackViewModel?)?.pageState?.onHidden()
                return Unit
            }
            2 -> {
                val pageState = (owner.host as PlaybackViewModel?)?.pageState
                // The counter is read before dispatch and raised after it, so dispatch runs while
                // the counter is 0 or 1. Starting from 0, the first two calls dispatch and the
                // third sees 2 and skips.
                if (pageState != null && pageState.impressionDependency.layoutMetrics.dispatchCount <= 1) {
                    pageState.dispatch()
                    pageState.impressionDependency.layoutMetrics.dispatchCount++
                }
                return Unit
            }
            3 -> {
                val pageState = (owner.host as PlaybackViewModel?)?.pageState
                // A layoutMetrics that is not a VideoProtocol throws ClassCastException. The catch
                // absorbs it and the command returns Unit.
                if (pageState != null) {
                    try {
                        (pageState.impressionDependency.layoutMetrics as VideoProtocol).playVideo()
                    } catch (e: Exception) {
                        val msg = "Invalid play video command: $e"
                    }
                }
                return Unit
            }
            4 -> {
                val pageState = (owner.host as PlaybackViewModel?)?.pageState
                if (pageState != null) {
                    try {
                        // The controls are paused first. If controls.pause throws, the player is
                        // never paused. A null player is simply skipped.
                        val vmHandle = pageState.impressionDependency.layoutMetrics as VideoProtocol
                        vmHandle.videoControls.pause()
                        vmHandle.videoPlayer?.pause()
                    } catch (e: Exception) {
                        val msg = "Invalid pause video command: $e"
                    }
                }
                return Unit
            }
            5 -> {
                val pageState = (owner.host as PlaybackViewModel?)?.pageState
                if (pageState != null) {
                    try {
                        (pageState.impressionDependency.layoutMetrics as VideoProtocol).closeVideo()
                    } catch (e: Exception) {
                        val msg = "Invalid close video command: $e"
                    }
                }
                return Unit
            }
            6 -> {
                val pageState = (owner.host as PlaybackViewModel?)?.pageState
                if (pageState != null) {
                    try {
                        val vmHandle = pageState.impressionDependency.layoutMetrics
                        // Mute takes two paths: video protocols pause the player and zero the
                        // controls' volume, anything else gets volume 0 and event 11.
                        if (vmHandle is VideoProtocol) {
                            // The player pauses before the volume changes. A null player skips the
                            // pause, but the controls' volume is still set to 0.
                            vmHandle.videoPlayer?.pause()
                            vmHandle.videoControls.setVolume(0f)
                        } else {
                            vmHandle.volume = 0f
                            vmHandle.dispatchEvent(11)
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                return Unit
            }
            7 -> {
                val pageState = (owner.host as PlaybackViewModel?)?.pageState
                if (pageState != null) {
                    try {
                        val vmHandle = pageState.impressionDependency.layoutMetrics
                        // Unmute mirrors case 6 with volume 1 and restarts playback instead of
                        // pausing.
                        if (vmHandle is VideoProtocol) {
                            // A null player leaves playback untouched, while the controls' volume
                            // still goes to 1.
                            vmHandle.videoPlayer?.play()
                            vmHandle.videoControls.setVolume(1f)
                        } else {
                            vmHandle.volume = 1f
                            vmHandle.dispatchEvent(11)
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                return Unit
            }
            8 -> {
                // Cases 8 to 10 differ only in the event number they send: 4, 5 and 9. Any
                // exception from sendEvent is caught.
                try {
                    (owner.host as PlaybackViewModel?)?.sendEvent(4)
                } catch (e: Exception) {
                    val msg = "Invalid bufer start command: $e"
                }
                return Unit
            }
            9 -> {
                try {
                    (owner.host as PlaybackViewModel?)?.sendEvent(5)
                } catch (e: Exception) {
                    val msg = "Invalid buffer end command: $e"
                }
                return Unit
            }
            10 -> {
                try {
                    (owner.host as PlaybackViewModel?)?.sendEvent(9)
                } catch (e: Exception) {
                    val msg = "Invalid buffer end command: $e"
                }
                return Unit
            }
            11 -> {
                // eventListener is cast without a null check, so it must be an AdEventListener
                // whenever the host is present. A failed cast is not caught here.
                val vm = owner.host as PlaybackViewModel?
                if (vm != null) {
                    (vm.eventListener as AdEventListener).onAdEvent()
                }
                return Unit
            }
            // Unlike cases 8 to 10, this event send has no catch, so a failure propagates to the
            // caller.
            12 -> {
                (owner.host as PlaybackViewModel?)?.sendEvent(10)
                return Unit
            }
            13 -> {
                // The custom view is hidden even when host is null, because this step needs only
                // owner.webView.
                val yd = owner.webView as AdWebChromeClient?
                yd?.onHideCustomView()
                val vm = owner.host as PlaybackViewModel?
                vm?.setState(2)
                val pageState = vm?.pageState
                // Same counter pattern as case 2 but on hideCount. Hide plus dispatch run while
                // the count is at most 1, so twice from 0. State 2 is set on every call
                // regardless.
                if (pageState != null && pageState.impressionDependency.layoutMetrics.hideCount <= 1) {
                    pageState.onHidden()
                    pageState.dispatch()
                    pageState.impressionDependency.layoutMetrics.hideCount++
                }
                return Unit
            }
            14 -> {
                // Sends event 2 before switching to state 3. The fallback below reverses the
                // order, setting state 4 before sending event 3.
                val vm = owner.host as PlaybackViewModel?
                vm?.sendEvent(2)
                vm?.setState(3)
                return Unit
            }
            else -> {
                // Runs for any caseIndex outside 0 to 14, including negative values.
                val vm = owner.host as PlaybackViewModel?
                vm?.setState(4)
                vm?.sendEvent(3)
                return Unit
            }
        }
    }
}
