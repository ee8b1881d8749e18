package app.adapters

/**
 * The player's playback state (Player.STATE_*) that CrashReportCallback hands to each
 * Player.Listener.
 */
class PlaybackSnapshot(@JvmField val state: Int)
