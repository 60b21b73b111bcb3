package com.telveria.ykt.framework.context

/**
 * The scene the G2 sign-in screens are in (the hosts themselves are kept by
 * base.context.AppEnvironment). Where the scene is not registration, a sent SMS code is shown.
 */
class DataContext private constructor() {

    /**
     * Starts at 0, which matches no named scene. Only SCENE_REGISTER is named.
     */
    var scene: Int = 0

    companion object {
        const val SCENE_REGISTER = 1

        /**
         * Built once when the companion loads, so getInstance always returns the same object.
         */
        private val instance = DataContext()

        @JvmStatic
        fun getInstance(): DataContext = instance
    }
}
