/*
 * An image button that plays its current sound through AppEnvironment.
 */
package jp.co.renmeto.quiz_kit.challenge

import android.content.Context
import android.widget.ImageButton
import jp.co.renmeto.quiz_kit.AppEnvironment
import jp.co.renmeto.quiz_kit.R

/**
 * Plays its sound through the app's SoundPool when tapped.
 */
class PlaySoundImageButton(context: Context) : ImageButton(context) {

    /**
     * Raw sound resource id, 0 for none.
     */
    var soundResID = 0

    init {
        setImageResource(R.drawable.qk_challenge_play_sound)
        // soundResID is read at each tap, so assigning a new one takes effect without a new
        // listener.
        setOnClickListener { AppEnvironment.getInstance().playSound(soundResID) }
    }
}
