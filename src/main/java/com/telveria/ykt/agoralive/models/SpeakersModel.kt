package com.telveria.ykt.agoralive.models

/**
 * One speaker in the live class's video list. Speakers are told apart by uid alone, so a list
 * removes a speaker with SpeakersModel(uid).
 */
data class SpeakersModel(val uid: Int) {
    /**
     * name, videoStatus and status sit outside the constructor, so equals and hashCode ignore
     * them.
     */
    var name: String? = null

    /** 0: camera off, 1: on. */
    var videoStatus: Int = 1

    var status: Status = Status.OPEN

    enum class Status { OPEN, CLOSE }
}
