package it.mirelix.gottojab;

/**
 * Utility class to compute drinks statistics.
 */
public class StatsSnapshot
{
    /**
     * Plain holder; reset() restores the same values these fields start with.
     */
    public  double alcoholValue=0.0;
    public  long firstTime=0;
    public  long lastTime=0;
    public  long elapsed=0;
    public  boolean started=false;
    public  boolean finished=false;

    /**
     * Reset all instance values. Needed to compute drinks statistics.
     */
    public void reset()
    {
        alcoholValue=0.0;
        firstTime=0;
        lastTime=0;
        elapsed=0;
        started=false;
        finished=false;
    }
}
