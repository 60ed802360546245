/*
 * Lets ChallengeActivity ask whether to show an instruction, and then show it.
 */
package jp.co.renmeto.quiz_kit.challenge.instruction

import jp.co.renmeto.quiz_kit.challenge.ChallengeActivity

/**
 * Shows a challenge's instruction before its first question.
 */
interface InstructionHandler {

    fun showInstruction(challengeActivity: ChallengeActivity)

    fun isEnabled(): Boolean
}
