/*
 * Holds texture-atlas source rectangles for part and map images, plus per-vehicle upgrade cost
 * tables. Part rectangles are split into X, Y, W and H arrays per category and regrouped as
 * partTm*[category][item], with category order engine, motor, props, head, block matching
 * partMapName. partMapName slot 1 carries a note instead of an image name, and the partTm* slot 1
 * arrays are empty. Map rectangles follow the same pattern in pm*[map set][map], and costs nest as
 * partCost[vehicle][part type][tier] in long values.
 */
package com.talnenia.db;

public class Pml{

/** 
 * Texture coordinates of the part maps and part cost tables.
 */
    
public static final float  deflateLX =        2;
public static final float  deflateLY =        3;
public static final float  deflateLW =      106;
public static final float  deflateLH =       44;

public static final float   inflateRX =      110;
public static final float   inflateRY =           1;
public static final float   inflateRW =      106;
public static final float   inflateRH =       44;

/**
 * These four values are the ones PLib assigns to its weightSlider fields.
 */
public static final float  weightSlideX =    3;
public static final float  weightSlideY =   52;
public static final float  weightSlideW =  106;
public static final float  weightSlideH =   44;

public static final float  weightSliderX =     3;
public static final float  weightSliderY =   102;
public static final float  weightSliderW =  221;
public static final float  weightSliderH =   24;

/**
 * Index i names the image whose regions partTmX[i] through partTmH[i] describe.
 */
public static final String partMapName[] = {"partsengine.png","USES Mml.java NOT THIS FILE","partsprops.png","partsheadnewest.png","partsblocknewest.png"};

public static final float  partEngineX[] = {1,136,19,4,136};
public static final float  partEngineY[] = {1,1,89,172,104};
public static final float  partEngineW[] = {130,116,81,118,116};
public static final float  partEngineH[] = {84,93,82,77,111};

public static final float  partPropsX[] = {1,245,7,259};
public static final float  partPropsY[] = {1,4,259,265};
public static final float  partPropsW[] = {239,231,232,241};
public static final float  partPropsH[] = {220,218,232,229};

public static final float  partHeadX[] = {62,280,60,281};
public static final float  partHeadY[] = {51,51,269,269};
public static final float  partHeadW[] = {160,160,160,160};
public static final float  partHeadH[] = {160,160,160,160};

public static final float  partBlockX[] = {62,280,60,281};
public static final float  partBlockY[] = {51,51,269,269};
public static final float  partBlockW[] = {160,160,160,160};
public static final float  partBlockH[] = {160,160,160,160};

/**
 * Indexed [category][item]; the third engine region is x 19, y 89, width 81, height 82. Slot 1 has
 * length 0, so any item index there throws ArrayIndexOutOfBoundsException.
 */
public static final float  partTmX[][] = {partEngineX,{},partPropsX,partHeadX,partBlockX};
public static final float  partTmY[][] = {partEngineY,{},partPropsY,partHeadY,partBlockY};
public static final float  partTmW[][] = {partEngineW,{},partPropsW,partHeadW,partBlockW};
public static final float  partTmH[][] = {partEngineH,{},partPropsH,partHeadH,partBlockH};
               
/**
 * Both entries name the same image.
 */
public static final String mPNG[] = {"texzpartengine.png","texzpartengine.png"};

public static final float  m0X[] = {8,138,2};
public static final float  m0Y[] = {2,4,94};
public static final float  m0W[] = {96,92,110};
public static final float  m0H[] = {88,89,86};

public static final float  m1X[] = {8,138,2};
public static final float  m1Y[] = {2,4,94};
public static final float  m1W[] = {96,92,110};
public static final float  m1H[] = {88,89,86};


/**
 * Indexed [map set][map] over two sets; pmY[1][2] is 94.
 */
public static final float  pmX[][] = {m0X,m1X};
public static final float  pmY[][] = {m0Y,m1Y};
public static final float  pmW[][] = {m0W,m1W};
public static final float  pmH[][] = {m0H,m1H};



    // order - tur,eng,clu,whe      
public static final long turbCostFarm[] = {2000,1000L,1500L,6000L,12000L};
public static final long turbCostFarm2[] = {2000,1000L,1500L,6000L,12000L};
public static final long turbCostMod[] = {3000L,1200L,1600L,8000L,15000L};
public static final long turbCostFwd[] = {3000L,1200L,1600L,8000L,15000L};
public static final long turbCostSup[] = {4000,1500L,1700L,8000L,18000L};
public static final long turbCostSemi[] = {3000,1200L,1600L,8000L,15000L};
public static final long turbCostUv[] = {2000,1000L,1500L,6000L,12000L};
public static final long turbCostErv[] = {4000,1500L,1700L,8000L,18000L};
public static final long turbCostLawn[] = {1000L,800L,1100L,4000L,9000L};
// ENGINE
public static final long engCostFarm[] = {1300L,890L,2000L,1500L,2200L};
public static final long engCostFarm2[] = {1300L,890L,2000L,1500L,2200L};
public static final long engCostMod[] = {1600L,990L,2100L,1900L,2900L};
public static final long engCostFwd[] = {2300L,1090L,2300L,1500L,3200L};
public static final long engCostSup[] = {3300L,1290L,2500L,3500L,4200L};
public static final long engCostSemi[] = {3000L,1890L,2200L,2400L,3700L};
public static final long engCostUv[] = {1300L,1890L,2300L,2200L,4100L};
public static final long engCostErv[] = {1300L,1290L,2000L,1500L,2200L};
public static final long engCostLawn[] = {900L,590L,1000L,1150L,1200L};
//CLUTCH
public static final long clutCostFarm[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostFarm2[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostMod[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostFwd[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostSup[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostSemi[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostUv[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostErv[] = {400L,600L,1200L,1800L,2000L};
public static final long clutCostLawn[] = {400L,600L,1200L,1800L,2000L};

//WHEELS
public static final long wheelCostFarm[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostFarm2[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostMod[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostFwd[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostSup[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostSemi[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostUv[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostErv[] = {800L,950L,1000L,1100L,1200L,1300L};
public static final long wheelCostLawn[] = {800L,950L,1000L,1100L,1200L,1300L};

/**
 * Each vehicle table is indexed [part type][tier].
 */
public static final long FarmCost[][] = {turbCostFarm,engCostFarm,clutCostFarm,wheelCostFarm}; 
public static final long Farm2Cost[][] = {turbCostFarm2,engCostFarm2,clutCostFarm2,wheelCostFarm2}; 
public static final long ModCost[][] = {turbCostMod,engCostMod,clutCostMod,wheelCostMod}; 
public static final long FwdCost[][] = {turbCostFwd,engCostFwd,clutCostFwd,wheelCostFwd}; 
public static final long SupCost[][] = {turbCostSup,engCostSup,clutCostSup,wheelCostSup}; 
public static final long SemiCost[][] = {turbCostSemi,engCostSemi,clutCostSemi,wheelCostSemi}; 
public static final long UvCost[][] = {turbCostUv,engCostUv,clutCostUv,wheelCostUv}; 
public static final long ErvCost[][] = {turbCostErv,engCostErv,clutCostErv,wheelCostErv};
public static final long LawnCost[][] = {turbCostLawn,engCostLawn,clutCostLawn,wheelCostLawn}; 


/**
 * Indexed [vehicle][part type][tier] with vehicle order Farm, Farm2, Mod, Fwd, Sup, Semi, Uv, Erv,
 * Lawn; partCost[2][1][3] resolves to engCostMod[3], 1900, and partCost[8][0][0] to 1000.
 */
public static final long partCost[][][] = {FarmCost,Farm2Cost,ModCost,
                                           FwdCost,SupCost,SemiCost,UvCost,ErvCost,LawnCost};
}
