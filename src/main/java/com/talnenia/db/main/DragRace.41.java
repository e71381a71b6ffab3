package com.talnenia.db.main;
import com.talnenia.db.GLGame;
import com.talnenia.db.Screen;

public class DragRace extends GLGame {

boolean addingMoney = false;

public class GameInstance extends Screen {

	public void UnloadStoreTexture() {
		}
	
	@Override
	public void LoadStoreTextures(int rt, int load) {
		}

	
	public void UnLoadPit() {

	}
	
	public float setX(float x) {
		// This maps a 1200-wide layout onto 800, so x 600 becomes 400.
		return (x / 1200f) * 800f;
	}
	
	public float setY(float y) {
		// This maps a 720-tall layout onto 480, so y 360 becomes 240.
		return (y / 720f) * 480f;
	}
		
	public float setW(float width) {
		return (width / 1200f) * 800f;
	}
	
	public float setH(float height) {
		return (height / 720f) * 480f;
	}
	
	
float       startAt;
long[] mhld;

	// Splits the amount into its decimal digits, most significant first (up to six digits).
	public long[] MoneyToInt(long money) {
		length = 0;
		if (money > 99999) length = 6;
		else if (money > 9999) length = 5;
		else if (money > 999) length = 4;
		else if (money > 99) length = 3;
		else if (money > 9) length = 2;
		else length = 1;
		mhld = new long[length];
		monpos = 0;
		for (int i = (length - 1); i > -1; i--) {
			// This expects divisors[i] to be 10^i. For example, 4075 gives length 4 and the digits
			// {4, 0, 7, 5}.
			mhld[monpos] = money / divisors[i];
			money -= (mhld[monpos] * divisors[i]);
			monpos++;
			}
		return mhld;
		}
	
	int suffix;
	float[] oo;
	int [] divisors;

	public float ShowMoneyStartX(long[] mondig, float NumWidth, float startX, int Align) {
		return startAt;
		}
	
	float bgAdjustX;
	public void ShowMenuMoney(long money, float numWidth, float startX, float startY, int align) {
		// Negative balances are drawn as zero.
		if (money < 0) money = 0;
		// Larger amounts are scaled down and drawn with a suffix sprite. For example, 250000 shows
		// as 250 with suffix 1, and 1234567 shows as 1 with suffix 2.
		if (money < 10000) {
			mny = MoneyToInt(money);
			suffix = 0;
			}
		else if (money < 1000000) {
			mny = MoneyToInt((money / 1000));
			suffix = 1;
			}
		else if (money < Long.parseLong("10000000000")) {
			mny = MoneyToInt((money / 1000000));
			suffix = 2;
			}
		else {
			mny = MoneyToInt((money / 1000000000));
			suffix = 3;
			}
		if (align == 0) {
			if (suffix == 0) {
				// This centres on startX - bgAdjustX. Every glyph (dollar sign, digits, suffix
				// slot) counts as numWidth + 2. With numWidth 20 and three digits, that is (22 +
				// 66) / 2 = 44 to the left.
				startAt = (startX - bgAdjustX) - (((numWidth + 2) + ((mny.length) * (numWidth + 2))) / 2);
				}
			else {
				startAt = (startX - bgAdjustX) - (((numWidth + 2) + ((mny.length + 1) * (numWidth + 2))) / 2);
				}
			}
		else if (align < 0) {
			if (suffix == 0) {
				// A negative align sets the right edge at 400 + startX.
				startAt = (((400 + startX) - (numWidth + 2)) - ((mny.length) * (numWidth + 2)));
				}
			else {
				startAt = (((400 + startX) - (numWidth + 2)) - ((mny.length + 1) * (numWidth + 2)));
				}
			}
		else {startAt = (startX - bgAdjustX);}
		toCart(startAt + cx - 1, startY, numWidth, numWidth, 800, 480);
		
		sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.dollar);

		if (suffix < 1) {
			for (int i = 0; i < mny.length; i++) {
				// Digits are spaced numWidth + 1 apart, one pixel tighter than the width used for
				// alignment.
				toCart(startAt + cx + numWidth + (i * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.num[(int) mny[i]]);
				}}
		else {
			for (int i = 0; i < mny.length; i++) {
				toCart(startAt + cx + numWidth + (i * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.num[(int) mny[i]]);
				}
			if (suffix == 1) {
				toCart(startAt + cx + numWidth + 1 + (mny.length * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.text[0][10]);
				}
			else if (suffix == 2) {
				toCart(startAt + cx + numWidth + 1 + (mny.length * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.text[0][12]);
				}
			else {
				toCart(startAt + cx + numWidth + 1 + (mny.length * (numWidth + 1)), startY, numWidth, numWidth, 800, 480);
				sb.drawSprite(oo[0], oo[1], numWidth, numWidth, Assets.text[0][1]);
				}
			}
		}
	
	int length;
	long[] mny;
	int monpos;
	boolean removingFunds;
	
	public class MoneyRm implements Runnable {

		boolean adding = false;
		long    moneyRemoved = 0;

		@Override
		public void run() {
			// removingFunds stays true for the whole run, including the first 100 ms delay.
			removingFunds = true;
			try{Thread.sleep(100);} catch (Exception e) {}
			adding = true;
			while (adding) {
				RmMoney();
				try{Thread.sleep(20);} catch (Exception e) {}
				}
			// Once counting ends, the pending amount is cleared and the balance is stored under
			// "license".
			rmATMMoneyAmt = 0;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			removingFunds = false;
			}

		public void RmMoney() {
			addingMoney = false;
			if (moneyRemoved > 1000000 && money >= 1000000) {money -= 1000000; moneyRemoved -= 0;}
			else if (moneyRemoved > 100000 && money >= 100000) {money -= 100000; moneyRemoved -= 100000;}
			else if (moneyRemoved > 10000 && money >= 10000) {money -= 10000; moneyRemoved -= 10000;}
			else if (moneyRemoved > 1000 && money >= 1000) {money -= 1000; moneyRemoved -= 1000;}
			else if (moneyRemoved >= 100 && money >= 100) {money -= 100; moneyRemoved -= 100;}
			else if (moneyRemoved > 10 && money >= 10) {money -= 10; moneyRemoved -= 10;}
			else if (moneyRemoved > 0 && money > 0) {money -= 1; moneyRemoved -= 1;}
			else {money = 0; moneyRemoved = -1;}
			playSound(Assets.decount);
			if(moneyRemoved < 1)
				adding = false;
			}
		}
	
	public class MoneyAd implements Runnable {

		boolean adding = false;
		long    moneyAdded = 0;

		@Override
		public void run() {
			try{Thread.sleep(100);} catch (Exception e) {}
			adding = true;
			while (adding) {
				AddMoney();
				try{Thread.sleep(10);} catch (Exception e) {}
				}
			addATMMoneyAmt = 0;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			}

		public void AddMoney() {
			addingMoney = true;
			// Step size shrinks as the remainder falls. For example, 1500 counts up in five steps
			// of 100, then ninety steps of 10, then the last 100 one unit at a time. Even a
			// remainder of zero or less adds one unit before the loop stops.
			if (moneyAdded > 10000000) {money += 1000000; moneyAdded -= 1000000;}
			else if (moneyAdded > 1000000) {money += 100000; moneyAdded -= 100000;}
			else if (moneyAdded > 100000) {money += 10000; moneyAdded -= 10000;}
			else if (moneyAdded > 10000) {money += 1000; moneyAdded -= 1000;}
			else if (moneyAdded > 1000) {money += 100; moneyAdded -= 100;}
			else if (moneyAdded > 100) {money += 10; moneyAdded -= 10;}
			else {money += 1; moneyAdded -= 1;}
			playSound(Assets.count);
			if(moneyAdded < 1)
				adding = false;
			}
		}
	
	public class TextureLoad implements Runnable {

		int directive = 0;
		int arg = 0;

		@Override
		public void run() {
			if (directive == 0) {
				LoadStoreVehicles(0);
			}
		}
	}
	
	public class PlaySoundThread implements Runnable {

		static final int PLAY = 0;
		static final int STOP = 1;
		static final int VOLUME = 2;
		static final int SOUND_AFOSTOP = 5;
		float idleRate = 0f;
		float gasRate = 0f;
		int playIndex = 0;
		int toPlay = 0;
		int soundSlot = 0;
		/**
		 * Slots follow the sound constants. Slot 5 (SOUND_AFOSTOP) never receives an id.
		 */
		int[] soundIds = { 0, 0, 0, 0, 0, 0, 0 };
		static final int SOUND_ANFOBG = 0;
		static final int SOUND_ANFO = 1;
		static final int SOUND_AFOSTART = 2;
		static final int SOUND_AFO = 3;
		static final int SOUND_AFODOPPLER = 4;
		static final int SOUND_ALCOHOL = 6;
		boolean     running    = false;
		int         purpose    = 0;
		int         toStop     = 0;
		int 		index;
		float       volume;
		float       lvol;
		float       rvol;

		@Override
		public void run() {
			running = true;
			while (running) {
				if (purpose == PLAY) {
					if (toPlay == SOUND_ANFOBG) {
						// SoundPool.play takes left and right volume, priority 0, loop 0 (play
						// once) and a playback rate.
						soundIds[0] = audio.getSoundPool().play(Assets.anfobg[index].getSoundPool(), volume, volume, 0, 0, 1);
					} else if (toPlay == SOUND_ANFO) {
						soundIds[1] = audio.getSoundPool()
								.play(Assets.anfo[index].getSoundPool(), volume, volume, 0, 0, idleRate);
					} else if (toPlay == SOUND_AFOSTART) {
						soundIds[2] = audio.getSoundPool().play(Assets.afostart[index].getSoundPool(), volume, volume, 0,
								0, 1);
					} else if (toPlay == SOUND_AFO) {
						// With nitrous, this sound plays at rate 1.1 instead of 1.0.
						if (DragRace.this.doNitrous[index]) {
							soundIds[3] = audio.getSoundPool()
									.play(Assets.afo[index].getSoundPool(), volume, volume, 0, 0, 1.1f);
						} else {
							soundIds[3] = audio.getSoundPool()
									.play(Assets.afo[index].getSoundPool(), volume, volume, 0, 0, 1.0f);
						}
					} else if (toPlay == SOUND_AFODOPPLER) {
						soundIds[4] = audio.getSoundPool().play(Assets.afodoppler[index].getSoundPool(), volume, volume, 0, 0,
								1);
					} else if (toPlay == SOUND_AFOSTOP) {
						// The stop sound ignores volume and always plays at full level.
						audio.getSoundPool().play(Assets.afostop[index].getSoundPool(), 1f, 1f, 0, 0, 1);
					} else if (toPlay == SOUND_ALCOHOL) {
						soundIds[6] = audio.getSoundPool().play(Assets.alcohol[index].getSoundPool(), volume, volume, 0, 0,
								gasRate);
					}
				}
				purpose = PLAY;
				try {
					toPlay = -1;
					// Each sound request plays once and the thread then sleeps about 10,000
					// seconds, so it only acts again when interrupted; the exception is swallowed
					// and the loop repeats. Setting toPlay to -1 first means an interrupt without
					// a new request plays nothing.
					Thread.sleep(10000000);
				} catch (Exception e) {
				}
			}
		}

		}
	
	public class PlayCheerThread implements Runnable {

		@Override
		public void run() {
			for (int i = 0; i < numberOfCheers; i++) {
				audio.getSoundPool().play(Assets.cheers.getSoundPool(), .2f, .2f, 0, 0, 1);
				try {
					// nextInt(200) yields 0 to 199, so the pause runs from 2000 ms up to 2796 ms
					// between cheers.
					Thread.sleep((int) (4000 * (.5f + (rando.nextInt(200) / 1000f))));
					}
				catch (Exception e) {}
				}
			}
		int numberOfCheers = 0;
		}
	}
}
