/*
 * Declares a class with no fields or methods; only its type carries meaning.
 */
package com.telveria.ykt.network.entity;

public class QuizSpeakingResultReload {
}
