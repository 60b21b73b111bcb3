/*
 * LiveEventBus event carrying a single boolean flag, false unless set.
 */
package com.telveria.ykt.study.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class QuizCompletionEvent : LiveEvent {
    var isCompletionQuiz: Boolean = false
}
