package com.talnenia.db.main;

import com.talnenia.db.BLib;
import com.talnenia.db.GLGame;
import com.talnenia.db.MLib;
import com.talnenia.db.PLib;
import com.talnenia.db.Screen;

public class DragRace extends GLGame
{
	// price multiplier applied to part costs
	float inflation = 0.65f;
	
	public class GameInstance extends Screen
	{
		int length;
		float slideInPartTrackY = 0;
		int sP = 0;
		
		int presentSubSetupType;
		
		float slideScreenAmtLast = 0;

		float sSPW[];
		float sSPH[];
		float sSPM[];

		boolean showV;

		String[] motorPartTitle;

		int[][] motorPartCost;

		boolean scrollDir;

		public void SelectSetupCategory(int c, int c2)
		{
			hld = 0;
			System.out.println("selectsetupcategory c is " + c);
			if (c < 10)
			{

				// first get rid of old parts
				ResetSetup();
				showV = true;
				presentSubSetupType = -1;
				presentSetupType = c;

				if(c == 0)
				{
					partSetupCategoryTotal = PLib.partTmW[c].length;
					multNorm = 1;
					partMult = new float[PLib.partTmW[c].length];
					highestsnappingTo = PLib.partTmW[c].length - 1;
					partX = new float[PLib.partTmW[c].length];
					partW = new float[PLib.partTmW[c].length];
					partH = new float[PLib.partTmW[c].length];
					partTitle = new String[PLib.partTmW[c].length];
					partCost = new int[PLib.partTmW[c].length];
					partXAddtl = new float[PLib.partTmW[c].length];
					partYGap = new float[PLib.partTmW[c].length];
					partEquipped = new boolean[PLib.partTmW[c].length];
					partBought = new boolean[PLib.partTmW[c].length];
					
					// Options 0 and 3 are looked up under an mpB key that includes the motor index
					// mI; the rest use a pB key per vehicle. A missing key reads as -1, and any
					// stored value above -1 marks the option as both bought and equipped.
					for(int i = 0; i < PLib.partTmW[c].length; i++)
					{
						partMult[i] = 1;
						// Options are laid out leftward, 300 apart. With hld starting at 0 they
						// sit at -300, -600, -900 and so on.
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						// Each option sits in a 175-high slot, so a height of 100 leaves a gap of
						// 75.
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						// Costs are truncated after inflation, so 1000 becomes 650 and 999 becomes
						// 649.
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
						
						// mark parts already bought / equipped
						if(i == 0 && (ObscuredSharedPreferences.getInt(DragRace.this,"mpB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"][0][0]", -1) > -1))
      					{
      						partEquipped[i] = true;
							partBought[i] = true;
      					}
      					else if(i == 3 && (ObscuredSharedPreferences.getInt(DragRace.this,"mpB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"][0][3]", -1) > -1))
      					{
      						partEquipped[i] = true;
							partBought[i] = true;
      					}
      					else if(i == 4 && (ObscuredSharedPreferences.getInt(DragRace.this,"pB["+dr[myD].vC+"]["+dr[myD].vI+"][0]["+i+"]", -1) > -1))
      					{
      						partEquipped[i] = true;
							partBought[i] = true;
      					}
      					else if (ObscuredSharedPreferences.getInt(DragRace.this,"pB["+dr[myD].vC+"]["+dr[myD].vI+"][0]["+i+"]", -1) > -1)
						{
      						partEquipped[i] = true;
      						partBought[i] = true;
						}
      					else
      					{
      						partBought[i] = false;
    						partEquipped[i] = false;
      					}
      					
					}
					
					snappingTo = 0;
					snapToPart = true;
				}
				else if(c == 1)
				{
					partSetupCategoryTotal = PLib.partTmW[c].length;
					multNorm = 2;
					partMult = new float[PLib.partTmW[c].length];
					highestsnappingTo = PLib.partTmW[c].length - 1;
					partX = new float[PLib.partTmW[c].length];
					partW = new float[PLib.partTmW[c].length];
					partH = new float[PLib.partTmW[c].length];
					partTitle = new String[PLib.partTmW[c].length];
					partCost = new int[PLib.partTmW[c].length];
					partXAddtl = new float[PLib.partTmW[c].length];
					partYGap = new float[PLib.partTmW[c].length];
					partEquipped = new boolean[PLib.partTmW[c].length];
					partBought = new boolean[PLib.partTmW[c].length];
					for(int i = 0; i < PLib.partTmW[c].length; i++)
					{
						partMult[i] = 1;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						// Motor prices come from the motor table chosen for this vehicle's vC and
						// vI, not from PLib.partCost.
						partCost[i] = (int) (MLib.motorCost[BLib.MPng[dr[myD].vC][dr[myD].vI]][i] * inflation);
	      				
						// mark parts already bought / equipped
	      				if ((ObscuredSharedPreferences.getInt(DragRace.this,"mB["+dr[myD].vC+"]["+dr[myD].vI+"]["+i+"]", -1) > -1))
	      				{
      						partBought[i] = true;
	      				}
	      				else
	      				{
      						partBought[i] = false;
	      				}
	      				
	      				// Only the motor currently fitted (mI) is equipped, whether or not other
	      				// motors were bought.
	      				if (dr[myD].mI == i)
	      				{
	      					partEquipped[i] = true;
	      				}
	      				else
	      				{
	      					partEquipped[i] = false;
	      				}
					}
					// The carousel starts on the fitted motor.
					snappingTo = dr[myD].mI;
					snapToPart = true;
				}
				else if(c == 2)
				{
					partSetupCategoryTotal = PLib.partTmW[c].length;
					multNorm = 1;
					partMult = new float[PLib.partTmW[c].length];
					highestsnappingTo = PLib.partTmW[c].length - 1;
					partX = new float[PLib.partTmW[c].length];
					partW = new float[PLib.partTmW[c].length];
					partH = new float[PLib.partTmW[c].length];
					partTitle = new String[PLib.partTmW[c].length];
					partCost = new int[PLib.partTmW[c].length];
					partXAddtl = new float[PLib.partTmW[c].length];
					partYGap = new float[PLib.partTmW[c].length];
					partEquipped = new boolean[PLib.partTmW[c].length];
					partBought = new boolean[PLib.partTmW[c].length];
					for(int i = 0; i < PLib.partTmW[c].length; i++)
					{
						partMult[i] = 1;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
	      				
						// mark parts already bought / equipped
	      				if ((ObscuredSharedPreferences.getInt(DragRace.this,"pB["+dr[myD].vC+"]["+dr[myD].vI+"][2]["+i+"]", -1) > -1))
	      				{
      						partBought[i] = true;
	      				}
	      				else
	      				{
      						partBought[i] = false;
	      				}
	      				
	      				// prop works like mI here: the fitted option is the only one equipped.
	      				if (dr[myD].prop == i)
	      				{
	      					partEquipped[i] = true;
	      				}
	      				else
	      				{
	      					partEquipped[i] = false;
	      				}
	      				
					}
					snappingTo = dr[myD].prop;
					snapToPart = true;
				}
				else if(c == 3)
				{
					
					int tot = 3;
					
					// A stored "port" value for this motor means the upgrade is already taken, so
					// three options are offered. With none stored there are four, and
					// PLib.partTmW[3] then needs at least four entries.
					if (ObscuredSharedPreferences.getInt(DragRace.this,  "port["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"]", -1) <= -1)
					{
						tot = 4;
					}
					
	    			partSetupCategoryTotal = tot;
	    			
					multNorm = 1;
					partMult = new float[tot];
					highestsnappingTo = tot - 1;
					partX = new float[tot];
					partW = new float[tot];
					partH = new float[tot];
					partTitle = new String[tot];
					partCost = new int[tot];
					partXAddtl = new float[tot];
					partYGap = new float[tot];
					partEquipped = new boolean[tot];
					partBought = new boolean[tot];
					for(int i = 0; i < tot; i++)
					{
						partMult[i] = 2;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
						
						partEquipped[i] = false;
						partBought[i] = false;
					}
					snappingTo = 0;
					snapToPart = true;
				}
				else if(c == 4)
				{
					
					int tot = 3;
					
					// Same rule as ports, keyed by "bore" for this vehicle and motor: three
					// options once a value is stored, four otherwise.
					if (ObscuredSharedPreferences.getInt(DragRace.this,  "bore["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"]", -1) <= -1)
					{
						tot = 4;
					}
					
	    			partSetupCategoryTotal = tot;
	    			
					multNorm = 1;
					partMult = new float[tot];
					highestsnappingTo = tot - 1;
					partX = new float[tot];
					partW = new float[tot];
					partH = new float[tot];
					partTitle = new String[tot];
					partCost = new int[tot];
					partXAddtl = new float[tot];
					partYGap = new float[tot];
					partEquipped = new boolean[tot];
					partBought = new boolean[tot];
					for(int i = 0; i < tot; i++)
					{
						partMult[i] = 2;
						partX[i] = hld -300;
						hld -= 300;
						partW[i] = PLib.partTmW[c][i];
						partH[i] = PLib.partTmH[c][i];
						partYGap[i] = 175 - partH[i];
						partTitle[i] = PLib.partTitle[lang][c][i];
						partCost[i] = (int) (PLib.partCost[c][i] * inflation);
						
						partEquipped[i] = false;
						partBought[i] = false;
					}
					snappingTo = 0;
					snapToPart = true;
				}
				
				// This runs for every c below 10. For c from 5 to 9, no branch above rebuilds the
				// part arrays.
				LoadPartTextureMap(c);
			}
			else
			{
				// A c of 10 or more selects a motor sub-part. c2 picks which one (sP), and it
				// always has four options.
				presentSubSetupType = c;
				sP = c2;

				partSetupCategoryTotal = 4;
				hld = 0;
				multNorm = 1;
				partMult = new float[4];
				highestsnappingTo = 3;
				partX = new float[4];
				partW = new float[4];
				partH = new float[4];
				partTitle = new String[4];
				partCost = new int[4];
				partXAddtl = new float[4];
				partYGap = new float[4];
				partEquipped = new boolean[4];
				partBought = new boolean[4];
				// Purchase keys here include the motor index and sP, so each motor keeps its own
				// sub-part purchases.
				for(int i = 0; i < 4; i++)
				{
					partMult[i] = 2;
					partX[i] = hld -300;
					hld -= 300;
					// All four options share the size of sub-part sP, scaled by its sSPM factor.
					partW[i] = sSPW[sP] * sSPM[sP];
					partH[i] = sSPH[sP] * sSPM[sP];
					partYGap[i] = 175 - partH[i];
					partTitle[i] = motorPartTitle[(sP)];
					// Sub-part prices are taken as listed, with no inflation.
					partCost[i] = motorPartCost[sP][i];
					
					// mark parts already bought / equipped
      				if ((ObscuredSharedPreferences.getInt(DragRace.this,"mspB["+dr[myD].vC+"]["+dr[myD].vI+"]["+dr[myD].mI+"]["+sP+"]["+i+"]", -1) > -1))
      				{
  						partBought[i] = true;
      				}
      				else
      				{
  						partBought[i] = false;
      				}
      				
      				if (dr[myD].motorPart[sP] == i)
      				{
      					partEquipped[i] = true;
      				}
      				else
      				{
      					partEquipped[i] = false;
      				}
				}
				snappingTo = dr[myD].motorPart[sP];
				snapToPart = true;
				presentSubSetupScrlAmt = 0;
				slideScreenAmt = 10;
			}
			// Every path leaves multNorm at 1, including the motor category that set it to 2
			// above.
			multNorm = 1;
		}

		public void SelectDesignCategory(int c, int c2)
		{
			hld = 0;
			System.out.println("selectdesigncategory c is " + c);
			ResetSetup();
			showV = true;
			presentSetupType = c;
			if (c == 0)
			{
				snapToPart = false;
			}
			else if (c == 1)
			{
				multNorm = 1;
				// There is one option per entry of boatP[myD]. Each is drawn at the vehicle's own
				// size, with a fixed title and a flat price of 1000.
				partMult = new float[boatP[myD].length];
				partSetupCategoryTotal = boatP[myD].length;
				partX = new float[boatP[myD].length];
				partW = new float[boatP[myD].length];
				partH = new float[boatP[myD].length];
				partTitle = new String[boatP[myD].length];
				partCost = new int[boatP[myD].length];
				partXAddtl = new float[boatP[myD].length];
				partYGap = new float[boatP[myD].length];
				partEquipped = new boolean[boatP[myD].length];
				partBought = new boolean[boatP[myD].length];
				for(int i = 0; i < boatP[myD].length; i++)
				{
					partMult[i] = 1;
					partX[i] = hld -300;
					hld -= 300;
					partW[i] = dr[myD].w;
					partH[i] = dr[myD].h;
					partYGap[i] = 175 - dr[myD].h;
					partTitle[i] = "hold";
					partCost[i] = 1000;
				}
				snappingTo = 0;
				snapToPart = true;
			}
			multNorm = 1;
		}

		public void ResetSetup()
		{
			// A setup type of 5 survives the reset; any other type is cleared to -1.
			if(presentSetupType != 5)
			{
				presentSetupType = -1;
			}
			presentSetupScrlAmt = 0;
			presentSubSetupType = -1;
			presentSubSetupScrlAmt = 0;
			// A value of -1 means no option is targeted until a category sets snappingTo again.
			snappingTo = -1;
			snapToPart = false;
			slideInPartTrackY = 0;
			showV = false;
		}
		
		public void SetPartSnap()
		{
			System.out.println("doing SetPartSnap");
			dragged = false;
			snapToPart = true;
			// A slide of exactly zero counts as backward.
			if(slideScreenAmt > 0)
			{
				scrollDir = true;
			}
			else
			{
				scrollDir = false;
			}
			if (scrollDir)
			{
				// Each call moves at most one step and never past the last option. The backward
				// branch stops at 0.
				if(snappingTo < partSetupCategoryTotal - 1)
				{
					// A drag of more than 5 units, or a previous slide of more than 100, is enough
					// to advance.
					if (slideScreenAmt > 5 || slideScreenAmtLast > 100)
					{
						snappingTo++;
					}
				}
			}
			else
			{
				if(snappingTo > 0)
				{
					if (slideScreenAmt < -5 || slideScreenAmtLast < 100)
					{
						snappingTo--;
					}
				}
			}
		}
		
	}
}
