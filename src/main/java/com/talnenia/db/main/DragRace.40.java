package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {

	/**
	 * Draws strings and money amounts from per-glyph sprites. The drawing methods share the
	 * startAt, nstr, mny, suffix and textEnd fields, so each call overwrites what the previous
	 * call left.
	 */
	public class GameInstance extends Screen {
		int length;

		// Digits of the money value being drawn
		long[] mny;

		// Glyph indices of the string being drawn
		int[] nstr;

		/**
		 * X of the first glyph cell, before cx is added. It keeps the previous call's value when
		 * no alignment branch matches.
		 */
		float startAt;

		// Screen position written by toCart()
		float[] oo;

		float bgAdjustX;

		/**
		 * Width of the glyphs handled so far, measured from startAt. For example, 5 glyphs at size
		 * 10 give 5 * 12 = 60.
		 */
		float textEnd;

		int suffix;

		/**
		 * Each glyph cell advances 2 + newSize. For example, "ABC" at size 10 is 36 wide, so
		 * centred on newX = 100 it starts at 82.
		 */
		public void ShowBracketText(String newString, float newSize, float newX, float newY, int lineOrient, boolean blackBG) {
			if (lineOrient < 0) { // right alignment given right justification
				startAt = 400.0f + newX - ((2.0f + newSize) * (newString.length()));
			} else if (lineOrient > 0) { // left alignment
				startAt = newX;
			} else {
				startAt = newX - (newString.length() * (2.0f + newSize)) / 2;
			}

			// Glyph codes 0-25 use text[0], 27-36 use num at code - 27, and 37-49 use single
			// punctuation sprites. Code 26 and negative codes draw nothing and get no background.
			// Codes above 49 get only the background square.
			nstr = StringToInt(newString);
			// With blackBG only the background squares are drawn, otherwise only the glyphs
			for (int i = 0; i < nstr.length; i++) {
				// A failure on one glyph is printed and the loop carries on with the next one.
				// textEnd then keeps the width up to the last glyph that finished.
				try {
					if (nstr[i] != 26 && nstr[i] > -1) {
						if (blackBG) {
							// The background square sits 13 units off newY from the glyph line,
							// unlike ShowMenuTextBlackBG, which draws it at newY itself.
							toCart(cx + startAt + (i * (2.0f + newSize)), newY + 13, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.blacktext);
						}
					}
					if (nstr[i] > -1 && !blackBG) {
						if (nstr[i] < 26) {
							toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][nstr[i]]);
						} else if (nstr[i] != 26) {
							if (nstr[i] < 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[nstr[i] - 27]);
							} else if (nstr[i] == 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.hyphen);
							} else if (nstr[i] == 38) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.at);
							} else if (nstr[i] == 39) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dot);
							} else if (nstr[i] == 40) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.percent);
							} else if (nstr[i] == 41) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.plussign);
							} else if (nstr[i] == 42) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.questionmark);
							} else if (nstr[i] == 43) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.flamesquare);
							} else if (nstr[i] == 44) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.exclamation);
							} else if (nstr[i] == 45) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);
							} else if (nstr[i] == 46) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.of);
							} else if (nstr[i] == 47) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.apostrophe);
							} else if (nstr[i] == 48) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.colon);
							} else if (nstr[i] == 49) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.comma);
							}
						}
					}
					textEnd = (i + 1) * (2.0f + newSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		/**
		 * Same cell layout as ShowBracketText, but glyphs only and no background. Any negative
		 * lineOrient right-aligns so the last cell ends at 400 + newX, any positive one starts at
		 * newX, and 0 centres on newX.
		 */
		public void ShowMenuText(String newString, float newSize, float newX, float newY, int lineOrient) {
			if (lineOrient < 0) { // right alignment
				startAt = 400.0f + newX - ((2.0f + newSize) * (newString.length()));
			} else if (lineOrient > 0) { // left alignment
				startAt = newX;
			} else if (lineOrient == 0) {
				startAt = newX - (newString.length() * (2.0f + newSize)) / 2;
			} else if (lineOrient == 2) {
				startAt = newX;
			} else if (lineOrient == -2) {
				startAt = 800.0f + newX - ((2.0f + newSize) * (newString.length()));
			}

			nstr = StringToInt(newString);
			for (int i = 0; i < nstr.length; i++) {
				try {
					if (nstr[i] > -1) {
						if (nstr[i] < 26) {
							// toCart must run right before each drawSprite because oo is shared
							// and rewritten by every call.
							toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][nstr[i]]);
						} else if (nstr[i] != 26) {
							if (nstr[i] < 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[nstr[i] - 27]);
							} else if (nstr[i] == 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.hyphen);
							} else if (nstr[i] == 38) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.at);
							} else if (nstr[i] == 39) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dot);
							} else if (nstr[i] == 40) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.percent);
							} else if (nstr[i] == 41) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.plussign);
							} else if (nstr[i] == 42) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.questionmark);
							} else if (nstr[i] == 43) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.flamesquare);
							} else if (nstr[i] == 44) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.exclamation);
							} else if (nstr[i] == 45) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);
							} else if (nstr[i] == 46) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.of);
							} else if (nstr[i] == 47) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.apostrophe);
							} else if (nstr[i] == 48) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.colon);
							} else if (nstr[i] == 49) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.comma);
							}
						}
					}
					textEnd = (i + 1) * (2.0f + newSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		/**
		 * Draws the square and the glyph for each cell in one pass at the same y, so each glyph
		 * lies on top of its own square.
		 */
		public void ShowMenuTextBlackBG(String newString, float newSize, float newX, float newY, int lineOrient) {
			if (lineOrient < 0) { // right alignment
				startAt = 400.0f + newX - ((2.0f + newSize) * (newString.length()));
			} else if (lineOrient > 0) { // left alignment
				startAt = newX;
			} else if (lineOrient == 0) {
				startAt = newX - (newString.length() * (2.0f + newSize)) / 2;
			} else if (lineOrient == 2) {
				startAt = newX;
			} else if (lineOrient == -2) {
				startAt = 800.0f + newX - ((2.0f + newSize) * (newString.length()));
			}

			nstr = StringToInt(newString);
			// Draws a black square behind each visible glyph, then the glyph itself
			for (int i = 0; i < nstr.length; i++) {
				try {
					// Code 26 gets neither a square nor a glyph, which leaves a gap in the
					// backing.
					if (nstr[i] != 26 && nstr[i] > -1) {
						toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
								800.0f, 480.0f);
						sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.blacktext);
					}
					if (nstr[i] > -1) {
						if (nstr[i] < 26) {
							toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
									800.0f, 480.0f);
							sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][nstr[i]]);
						} else if (nstr[i] != 26) {
							if (nstr[i] < 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[nstr[i] - 27]);
							} else if (nstr[i] == 37) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.hyphen);
							} else if (nstr[i] == 38) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.at);
							} else if (nstr[i] == 39) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dot);
							} else if (nstr[i] == 40) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.percent);
							} else if (nstr[i] == 41) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.plussign);
							} else if (nstr[i] == 42) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.questionmark);
							} else if (nstr[i] == 43) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.flamesquare);
							} else if (nstr[i] == 44) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.exclamation);
							} else if (nstr[i] == 45) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);
							} else if (nstr[i] == 46) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.of);
							} else if (nstr[i] == 47) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.apostrophe);
							} else if (nstr[i] == 48) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.colon);
							} else if (nstr[i] == 49) {
								toCart(cx + startAt + (i * (2.0f + newSize)), newY, newSize, newSize,
										800.0f, 480.0f);
								sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.comma);
							}
						}
					}
					textEnd = (i + 1) * (2.0f + newSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public void ShowMoney(long newMoney, float newSize, float newX, float newY, int lineOrient) {
			// Negative amounts are shown as $0.
			if (newMoney < 0) {
				newMoney = 0;
			}

			// Change to K,M,B depending on amount
			if (newMoney < 10000) {
				// Amounts below 10,000 show every digit with no suffix.
				mny = MoneyToInt(newMoney);
				suffix = 0;
			} else if (newMoney < 1000000) {
				// Integer division truncates, so 12,345 shows as 12K and 2,500,000 as 2M. The
				// millions band runs up to 9,999,999,999, shown as 9999M.
				mny = MoneyToInt(newMoney / 1000);
				suffix = 1;
			} else if (newMoney < Long.parseLong("10000000000")) {
				mny = MoneyToInt(newMoney / 1000000);
				suffix = 2;
			} else {
				// From 10 billion up the value is in billions, so 25,000,000,000 shows as 25B.
				mny = MoneyToInt(newMoney / 1000000000);
				suffix = 3;
			}

			// The centring width counts one (2 + newSize) slot for the dollar sign, one per digit
			// and one more for a suffix. For example, 4 digits at size 10 with no suffix span 60,
			// so startAt is newX - bgAdjustX - 30.
			if (lineOrient == 0) {
				if (suffix == 0) {
					startAt = (newX - bgAdjustX) - (2.0f + newSize + mny.length * (newSize + 2.0f)) / 2;
				} else
					startAt = (newX - bgAdjustX) - (2.0f + newSize + (mny.length + 1) * (newSize + 2.0f)) / 2;
			} else if (lineOrient < 0) { // right alignment given right justification
				// The two bgAdjustX terms cancel, so right alignment depends only on newX and the
				// reserved slots end at 800 + newX.
				if (suffix == 0) {
					startAt = 800.0f + (bgAdjustX) + newX - bgAdjustX - (2.0f + newSize) - (mny.length * (2.0f + newSize));
				} else
					startAt = 800.0f + (bgAdjustX) + newX - bgAdjustX - (2.0f + newSize)
							- ((mny.length + 1) * (2.0f + newSize));
			} else if (lineOrient == 1) { // left justification
				// lineOrient 1 shifts by bgAdjustX and 2 does not. Values above 2 leave startAt as
				// the previous call set it.
				startAt = (newX - bgAdjustX);
			} else if (lineOrient == 2) { // left justification
				startAt = newX;
			}

			// The dollar sign is drawn one unit left of startAt, and the digits start newSize past
			// startAt.
			toCart(cx + startAt - 1, newY, newSize, newSize, 800.0f, 480.0f);
			sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.dollar);

			if (suffix < 1) {
				// Digits advance only 1 + newSize, tighter than the 2 + newSize used for
				// alignment, so the drawn amount is narrower than the reserved width. Each mny
				// entry indexes Assets.num directly, without the 27 offset the glyph codes use.
				for (int i = 0; i < mny.length; i++) {
					toCart(cx + startAt + newSize + (i * (1.0f + newSize)), newY, newSize, newSize, 800.0f,
							480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[(int) mny[i]]);
				}
			} else {
				for (int i = 0; i < mny.length; i++) {
					toCart(cx + startAt + newSize + (i * (1.0f + newSize)), newY, newSize, newSize, 800.0f,
							480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.num[(int) mny[i]]);
				}
				if (suffix == 1) { // K
					// The suffix takes the next digit slot plus one extra unit of spacing. Its
					// letter comes from text[0] at 10, 12 or 1 for K, M or B.
					toCart(cx + startAt + newSize + 1 + (mny.length * (1.0f + newSize)), newY, newSize, newSize,
							800.0f, 480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][10]);
				} else if (suffix == 2) { // M
					toCart(cx + startAt + newSize + 1 + (mny.length * (1.0f + newSize)), newY, newSize, newSize,
							800.0f, 480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][12]);
				} else { // B
					toCart(cx + startAt + newSize + 1 + (mny.length * (1.0f + newSize)), newY, newSize, newSize,
							800.0f, 480.0f);
					sb.drawSprite(oo[0], oo[1], newSize, newSize, Assets.text[0][1]);
				}
			}

		}
	}

}
