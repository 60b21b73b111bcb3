/*
 * Holds the message and integer score returned after adding an evaluation.
 */
package com.telveria.te_mark.data.entity

data class ScoreBean(
    val message: String,
    val score: Int
)
