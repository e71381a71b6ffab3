package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.Bml;
import com.talnenia.db.GLGame;
import com.talnenia.db.MLib;
import com.talnenia.db.Mml;
import com.talnenia.db.PLib;
import com.talnenia.db.Pml;
import com.talnenia.db.Screen;
import com.talnenia.db.Texture;
import com.talnenia.db.TextureRegion;

public class DragRace extends GLGame
{
	/**
	 * Scales both store purchase prices and sale prices, e.g. a cost of 10000 is offered at 6500.
	 */
	float inflation=0.65f;

	public class GameInstance extends Screen
	{
		//loading variables
		int length;
		String sVehicleMass[];
		int storePaintType[];
		float storefrontWaterX[][];
		float[][][][] pCond;
		float[] buttonW;
		float buttonH;
		//store setup variables
		float sVehicleR[];
		float sVehicleG[];
		float sVehicleB[];
		float sVehiclePR[];
		float sVehiclePG[];
		float sVehiclePB[];
		int sVehicleSalePrice[];
		int sVehiclePurchasePrice[];
		int sMotorShow[];
		//vehicle data setup
		int sMotorBlower[];
		int sMotorType[];
		int motorPartCost[][];

		public void SetupPartConditions()
		{
			for (int part=0; part<4; part++)
			{
				// The saved bore index picks which stored condition set is copied into the slot
				// for the currently fitted bore; an unsaved bore reads set 0.
				int savedBore = ObscuredSharedPreferences.getInt(DragRace.this,
						"mb[" + DragRace.this.dr[DragRace.this.myD].vC + "][" + DragRace.this.dr[DragRace.this.myD].vI
						+ "][" + DragRace.this.dr[DragRace.this.myD].mI + "][" + part + "]", 0);
				for (int row=0; row<4; row++)
				{
					for (int col=0; col<4; col++)
					{
						// Every condition missing from preferences starts at 1.0.
						pCond[part][DragRace.this.dr[DragRace.this.myD].bore][row][col] = ObscuredSharedPreferences.getFloat(DragRace.this,
								"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
								+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][" + savedBore + "][" + row + "][" + col
								+ "]", 1.0f);
					}
				}
				// Slots 2 and 3 keep only column 0 per row.
				for (int row=0; row<4; row++)
				{
					pCond[part][2][row][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
							+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][2][" + row + "][0]", 1.0f);
					pCond[part][3][row][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
							+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][3][" + row + "][0]", 1.0f);
				}
				for (int slot=4; slot<8; slot++)
				{
					for (int row=0; row<4; row++)
					{
						for (int col=0; col<4; col++)
						{
							pCond[part][slot][row][col] = ObscuredSharedPreferences.getFloat(DragRace.this,
									"pC[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
									+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][y][" + row + "][" + col + "]",
									1.0f);
						}
					}
				}
			}
		}

		public void LoadBracket()
		{
			// If no texture has been loaded yet, the exception from dispose is swallowed so the
			// first load still runs.
			try {DragRace.this.bracketbg.dispose(); DragRace.this.bracket.dispose();} catch (Exception e){}
			DragRace.this.bracketbg = new Texture((GLGame) game, "bracketbg.png", DragRace.this.am);
			// Both sheets hold two stacked regions; the background halves start at y 0 and 240 and
			// are 235 high, the bracket halves start at y 0 and 248 and are 240 high.
			DragRace.this.bracketbgo = new TextureRegion(DragRace.this.bracketbg, 0, 0, 512, 235);
			DragRace.this.bracketbgt = new TextureRegion(DragRace.this.bracketbg, 0, 240, 512, 235);
			DragRace.this.bracket = new Texture((GLGame) game, "bracket.png", DragRace.this.am);
			DragRace.this.bracketo = new TextureRegion(DragRace.this.bracket, 0, 0, 512, 240);
			DragRace.this.brackett = new TextureRegion(DragRace.this.bracket, 0, 248, 512, 240);
		}

		public void LoadButtons()
		{
			try {DragRace.this.buttons.dispose();} catch (Exception e){}
			DragRace.this.buttons = new Texture((GLGame) game, "buttonsnew.png", DragRace.this.am);
			DragRace.this.cash = new TextureRegion(DragRace.this.buttons, 199, 46, 27, 44);
			float x[] = { 2, 2, 2, 2,2,264,264,264,526,526,787};
			float y [] = {2,47, 92, 138, 183,2, 47, 92, 2, 47, 2};
			// Eleven regions: x and y hold 11 entries, so buttonW and button need at least 11
			// each.
			for (int i=0; i<=10; i++)
			{ DragRace.this.button[i] = new TextureRegion(DragRace.this.buttons, x[i], y[i], buttonW[i], buttonH);}
		}

		public void LoadPartTextureMap(int mapType)
		{
			try {DragRace.this.ptm.dispose();} catch (Exception e){}
			// Only map types 0 to 4 reload; any other value leaves ptm disposed and parts
			// unchanged.
			if (mapType == 1)
			{
				//motor map: region set depends on whether a blower is fitted
				DragRace.this.parts = new TextureRegion[4];
				DragRace.this.ptm = new Texture((GLGame) game, Mml.motorMapS[DragRace.this.dr[DragRace.this.myD].vC],
						DragRace.this.am);
				for (int part=0; part<4; part++)
				{
					int blower;
					// A part uses the blower region set only when its key holds 12303.
					if (ObscuredSharedPreferences.getInt(DragRace.this,
							"mpB[" + DragRace.this.dr[DragRace.this.myD].vC + "]["
							+ DragRace.this.dr[DragRace.this.myD].vI + "][" + part + "][0][3]", -1) == 12303)
					{
						blower = 1;
					}
					else
					{
						blower = 0;
					}
					DragRace.this.parts[part] = new TextureRegion(DragRace.this.ptm,
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][0],
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][1],
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][2],
							Mml.m[DragRace.this.dr[DragRace.this.myD].vC][blower][part][3]);
				}
			}
			else if (mapType == 0 || mapType == 2 || mapType == 3 || mapType == 4)
			{
				DragRace.this.parts = new TextureRegion[Pml.partTmX[mapType].length];
				DragRace.this.ptm = new Texture((GLGame) game, Pml.partMapName[mapType], DragRace.this.am);
				for (int part=0; part<Pml.partTmX[mapType].length; part++)
				{
					DragRace.this.parts[part] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[mapType][part],
							Pml.partTmY[mapType][part], Pml.partTmW[mapType][part], Pml.partTmH[mapType][part]);
				}
			}
		}

		public void LoadStoreVehicles(int vehicleClass)
		{
			LoadStoreMotors(vehicleClass);
			//stop disposing at the first texture that fails
			for (int t=0; t<3; t++)
			{
				try {DragRace.this.sVehicleT[t].dispose();} catch (Exception e){break;}
			}
			// sVehicleT, the colour arrays, the price arrays and the motor arrays are reused, not
			// resized, so each must already hold at least count entries.
			int count = BLib.vW[vehicleClass].length;
			DragRace.this.bought = new boolean[count];
			DragRace.this.sVehicle = new TextureRegion[count];
			DragRace.this.sVehicleL = new TextureRegion[count];
			DragRace.this.sVehicleP = new TextureRegion[count][];
			sVehicleMass = new String[count];
			storePaintType = new int[count];
			DragRace.this.DISX = new float[count];
			DragRace.this.DISY = new float[count];
			DragRace.this.DISW = new float[count];
			DragRace.this.DISH = new float[count];
			DragRace.this.DISMX = new float[count];
			DragRace.this.DISMY = new float[count];
			DragRace.this.DISMW = new float[count];
			DragRace.this.DISMH = new float[count];
			DragRace.this.DIP = new float[count];
			storefrontWaterX = new float[count][5];
			for (int v=0; v<BLib.vW[vehicleClass].length; v++)
			{
				DragRace.this.sVehicleT[v] = new Texture((GLGame) game, Bml.t[vehicleClass][v], DragRace.this.am);
				sVehicleMass[v] = Integer.toString(BLib.mass[vehicleClass][v]) + "lb";
				// Store thumbnails are drawn at 70% of ISM size.
				DragRace.this.storeAdjust = 0.7f;
				sMotorShow[v] = BLib.motorShow[vehicleClass][v];
				DragRace.this.sVehicle[v] = new TextureRegion(DragRace.this.sVehicleT[v], Bml.vX[vehicleClass][v],
						Bml.vY[vehicleClass][v], Bml.vW[vehicleClass][v], Bml.vH[vehicleClass][v]);
				DragRace.this.sVehicleL[v] = new TextureRegion(DragRace.this.sVehicleT[v], Bml.lX[vehicleClass][v],
						Bml.lY[vehicleClass][v], Bml.lW[vehicleClass][v], Bml.lH[vehicleClass][v]);
				DragRace.this.sVehicleP[v] = new TextureRegion[Bml.p[vehicleClass][v].length];
				//owned vehicles use their saved colours and motor setup
				if (ObscuredSharedPreferences.getInt(DragRace.this, "b[" + vehicleClass + "][" + v + "]", -1) >= 2000)
				{
					sVehicleR[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vR[" + vehicleClass + "][" + v + "]",
							BLib.c[vehicleClass][v][0]);
					sVehicleG[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vG[" + vehicleClass + "][" + v + "]",
							BLib.c[vehicleClass][v][1]);
					sVehicleB[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vB[" + vehicleClass + "][" + v + "]",
							BLib.c[vehicleClass][v][2]);
					storePaintType[v] = ObscuredSharedPreferences.getInt(DragRace.this, "vPnt[" + vehicleClass + "][" + v + "]",
							BLib.p[vehicleClass][v]);
					// Motor choice is stored offset by 12310, e.g. 12312 means motor 2; the
					// default adds the offset so an unsaved vehicle comes back as its MDef motor.
					sMotorType[v] = ObscuredSharedPreferences.getInt(DragRace.this, "mL[" + vehicleClass + "][" + v + "]",
							BLib.MDef[vehicleClass][v] + 12310) - 12310;
					if (ObscuredSharedPreferences.getInt(DragRace.this,
							"mpB[" + vehicleClass + "][" + v + "][" + sMotorType[v] + "]", -1) == 12303)
					{
						sMotorBlower[v] = 1;
					}
					else
					{
						sMotorBlower[v] = 0;
					}
					sVehiclePR[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vPR[" + vehicleClass + "][" + v + "]",
							BLib.pc[vehicleClass][v][0]);
					sVehiclePG[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vPG[" + vehicleClass + "][" + v + "]",
							BLib.pc[vehicleClass][v][1]);
					sVehiclePB[v] = ObscuredSharedPreferences.getFloat(DragRace.this, "vPB[" + vehicleClass + "][" + v + "]",
							BLib.pc[vehicleClass][v][2]);
				}
				else
				{
					sVehicleR[v] = BLib.c[vehicleClass][v][0];
					sVehicleG[v] = BLib.c[vehicleClass][v][1];
					sVehicleB[v] = BLib.c[vehicleClass][v][2];
					storePaintType[v] = BLib.p[vehicleClass][v];
					sVehiclePR[v] = BLib.pc[vehicleClass][v][0];
					sVehiclePG[v] = BLib.pc[vehicleClass][v][1];
					sVehiclePB[v] = BLib.pc[vehicleClass][v][2];
				}
				for (int p=0; p<Bml.p[vehicleClass][v].length; p++)
				{
					DragRace.this.sVehicleP[v][p] = new TextureRegion(DragRace.this.sVehicleT[v],
							Bml.p[vehicleClass][v][p][0], Bml.p[vehicleClass][v][p][1], Bml.p[vehicleClass][v][p][2], Bml.p[vehicleClass][v][p][3]);
				}
				DragRace.this.DISX[v] = BLib.ISXG[vehicleClass][v];
				DragRace.this.DISY[v] = BLib.ISYG[vehicleClass][v];
				// Example: width 200, ISM 1.5 gives 200 * 1.5 * 0.7 = 210.
				DragRace.this.DISW[v] = BLib.vW[vehicleClass][v] * BLib.ISM[vehicleClass][v] * DragRace.this.storeAdjust;
				DragRace.this.DISH[v] = BLib.vH[vehicleClass][v] * BLib.ISM[vehicleClass][v] * DragRace.this.storeAdjust;
				// The motor box keeps the same proportion of the drawn vehicle as it has of the
				// full one.
				DragRace.this.DISMX[v] = DragRace.this.DISW[v] * (BLib.mX[vehicleClass][v] / BLib.vW[vehicleClass][v]);
				DragRace.this.DISMY[v] = DragRace.this.DISH[v] * (BLib.mY[vehicleClass][v] / BLib.vH[vehicleClass][v]);
				DragRace.this.DISMW[v] = DragRace.this.DISW[v] * (BLib.mW[vehicleClass][v] / BLib.vW[vehicleClass][v]);
				DragRace.this.DISMH[v] = DragRace.this.DISH[v] * (BLib.mH[vehicleClass][v] / BLib.vH[vehicleClass][v]);
				DragRace.this.DIP[v] = ObscuredSharedPreferences.getInt(DragRace.this, "DIP[" + vehicleClass + "][" + v + "]", 0);
				if (2000 + vehicleClass * 3 + v == ObscuredSharedPreferences.getInt(DragRace.this, "b[" + vehicleClass + "][" + v + "]", 0))
				{
					DragRace.this.bought[v] = true;
					sVehicleSalePrice[v] = CalculateVehicleSalePrice(vehicleClass, v);
				}
				else
				{
					DragRace.this.bought[v] = false;
					sVehicleSalePrice[v] = 0;
				}
				sVehiclePurchasePrice[v] = (int) (BLib.cost[vehicleClass][v] * DragRace.this.inflation);
			}
		}

		public void NewVehicle(int vehicleClass, int vehicleIndex, int price)
		{
			if (!DragRace.this.bought[vehicleIndex])
			{
				// The money is removed on its own thread, so it runs alongside the saves and
				// reloads below.
				MoneyRm rm = new MoneyRm();
				rm.moneyRemoved = price;
				new Thread(rm).start();
				DragRace.this.bought[vehicleIndex] = true;
				System.out.println("New Vehicle c=" + vehicleClass + " i=" + vehicleIndex);
				// The purchase marker is 2000 + class * 3 + index, e.g. class 1, index 2 stores
				// 2005; LoadStoreVehicles only marks a vehicle bought when the stored value
				// matches this exactly.
				ObscuredSharedPreferences.putInt(DragRace.this, "b[" + vehicleClass + "][" + vehicleIndex + "]", 2000 + vehicleClass * 3 + vehicleIndex);
				ObscuredSharedPreferences.putInt(DragRace.this, "myVC", vehicleClass);
				ObscuredSharedPreferences.putInt(DragRace.this, "myVI", vehicleIndex);
				DragRace.this.LoadVehicle(DragRace.this.myD, DragRace.this.me, "NewDragster()", false);
				// The store is refreshed for the class of dr[myD] after the reload, which is not
				// necessarily vehicleClass.
				LoadStoreVehicles(DragRace.this.dr[DragRace.this.myD].vC);
			}
		}

		public void SellDragster(int vehicleClass, int vehicleIndex, int price)
		{
			if (DragRace.this.bought[vehicleIndex])
			{
				MoneyAd ad = new MoneyAd();
				ad.moneyAdded = price;
				new Thread(ad).start();
				DragRace.this.bought[vehicleIndex] = false;
				ObscuredSharedPreferences.deleteKey(DragRace.this, "b[" + vehicleClass + "][" + vehicleIndex + "]");
				// The selection is reset to class 0, index 0 before the reload and before the sold
				// vehicle's data is deleted.
				ObscuredSharedPreferences.putInt(DragRace.this, "myDC", 0);
				ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 0);
				DragRace.this.LoadVehicle(DragRace.this.myD, DragRace.this.me, "SellDragster()", false);
				DeleteVehicleData(vehicleClass, vehicleIndex);
				LoadStoreVehicles(vehicleClass);
			}
		}

		//80% of vehicle and bought parts, scaled by inflation
		public int CalculateVehicleSalePrice(int vehicleClass, int vehicleIndex)
		{
			// Every addition is truncated to int, so each part adds its 80% rounded down before
			// the next one is counted.
			int price = (int) (0 + BLib.cost[vehicleClass][vehicleIndex] * 0.8f);
			for (int part=0; part<5; part++)
			{
				// Parts 0 to 4 count only when their key holds 12300 + part; parts 0 and 3 are
				// read from mpB keys, the rest from pB keys.
				if (part == 0 && ObscuredSharedPreferences.getInt(DragRace.this,
						"mpB[" + vehicleClass + "][" + vehicleIndex + "][" + part + "][0][0]", -1) == 12300)
				{
					price = (int) (price + PLib.partCost[0][0] * 0.8f);
				}
				else if (part == 1 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][0][1]",
						-1) == 12301)
				{
					price = (int) (price + PLib.partCost[0][1] * 0.8f);
				}
				else if (part == 2 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][0][2]",
						-1) == 12302)
				{
					price = (int) (price + PLib.partCost[0][2] * 0.8f);
				}
				else if (part == 3 && ObscuredSharedPreferences.getInt(DragRace.this,
						"mpB[" + vehicleClass + "][" + vehicleIndex + "][" + part + "][0][3]", -1) == 12303)
				{
					price = (int) (price + PLib.partCost[0][3] * 0.8f);
				}
				else if (part == 4 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][0][4]", -1)
						== 12304)
				{
					price = (int) (price + PLib.partCost[0][4] * 0.8f);
				}
			}
			for (int motor=0; motor<MLib.mAccel[BLib.MPng[vehicleClass][vehicleIndex]].length; motor++)
			{
				// A motor counts only when its key holds 12310 + its index.
				if (ObscuredSharedPreferences.getInt(DragRace.this, "mB[" + vehicleClass + "][" + vehicleIndex + "][" + motor + "]", -1)
						== 12310 + motor)
				{
					price = (int) (price + MLib.motorCost[BLib.MPng[vehicleClass][vehicleIndex]][motor] * 0.8f);
				}
			}
			for (int part=0; part<4; part++)
			{
				// Group 2 parts use the marker 12320 + part.
				if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + vehicleClass + "][" + vehicleIndex + "][2][" + part + "]", -1)
						== 12320 + part)
				{
					price = (int) (price + PLib.partCost[2][part] * 0.8f);
				}
			}
			for (int motor=0; motor<4; motor++)
			{
				for (int slot=0; slot<8; slot++)
				{
					for (int level=0; level<4; level++)
					{
						// Each motor part is recorded per motor, slot and level with the marker
						// 45600 + motor * 10 + slot, e.g. motor 2, slot 5 must read 45625 at every
						// level it was bought.
						if (ObscuredSharedPreferences.getInt(DragRace.this,
								"mspB[" + vehicleClass + "][" + vehicleIndex + "][" + motor + "][" + slot + "][" + level + "]", -1)
								== 45600 + motor * 10 + slot)
						{
							// motorPartCost must have at least 8 rows of at least 4 levels.
							price = (int) (price + motorPartCost[slot][level] * 0.8f);
						}
					}
				}
			}
			// Example: a 10000 vehicle with no parts sells for 8000 * 0.65 = 5200.
			return (int) (price * DragRace.this.inflation);
		}
	}
}
