/*
 * Mutable accumulator for drink statistics: alcohol volume, a fixed 4321-slot value history, sum,
 * average, count, a name and time markers. reset returns every field to its starting value, so one
 * instance can be reused.
 */
package it.mirelix.gottojab;

/**
 * Utility class to compute drinks statistics.
 */
public class DrinkStats
{
    public	double alcoholVolume=0.0;
    public	double[] valueHistory=new double[4321];
    public	double sumValue=0.0;
    public	double averageValue=0.0;
    public	int count=0;

    public  String name="";
    public  long timeStart=0;
    public  long timeEnd=0;
    public  long timeLast=0;
    public	long timeSpent=0;
    public	long timeTotal=0;
    public	boolean active=false;

    /**
     * Reset all instance values. Needed to compute drinks statistics.
     */
    public void reset()
    {
        alcoholVolume=0.0;

        // Zeroes each slot in place instead of allocating a new array.
        for (int i=0;i<valueHistory.length;++i)
            valueHistory[i]=0.0;

        sumValue=0.0;
        averageValue=0.0;
        count = 0;

        name = "";
        timeStart = 0;
        timeEnd = 0;
        timeLast = 0;
        timeSpent = 0;
        timeTotal = 0;
        active = false;
    }
}
