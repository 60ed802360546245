/*
 * Flat style variant that keeps all of FlatStyle's layout and renderer choices and changes only
 * the list of sound resources it declares as required.
 */
package jp.co.renmeto.quiz_kit.style;

import jp.co.renmeto.quiz_kit.R;

/*
 * Declare sound resources and write style customize stuff here
 */
public class FlatManualStyle extends FlatStyle {

	public FlatManualStyle() {
		
		super();
	}
	
	
	/**
	 * Required resources
	 * 
	 * @return int[] sound resource id list
	 */
	@Override
	public int[] requiredSoundResIDs() {
		
		// A fresh array is built on each call, so a caller that changes the returned array leaves
		// later calls unaffected.
		return new int[]{
				R.raw.qk_app_button,
				R.raw.qk_card_challenge_okng_button_input,
				R.raw.qk_challenge_question_answer_batsu,
				R.raw.qk_challenge_question_answer_maru,
				R.raw.qk_challenge_question,
				R.raw.qk_challenge_question_level2,
				R.raw.qk_challenge_result_level_0,
				R.raw.qk_challenge_result_level_1,
				R.raw.qk_challenge_result_level_2,
				R.raw.qk_challenge_result_level_3,
				R.raw.qk_challenge_result_level_4,
				R.raw.qk_challenge_result_level_5,
				R.raw.qk_challenge_user_io_button_cancel,
				R.raw.qk_challenge_user_io_button_input_result_batsu,
				R.raw.qk_challenge_user_io_button_input,
				R.raw.qk_challenge_tick,
				R.raw.qk_challenge_tegaki_user_clear,
				R.raw.qk_challenge_input,
				R.raw.qk_challenge_result_image_move,
				R.raw.qk_challenge_hint,
				R.raw.qk_challenge_question_user_input_answer_maru
		};
		
	}
}
