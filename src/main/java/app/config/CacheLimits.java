/*
 * Public, mutable cache settings where only the constructor's byte bounds are non-zero; loadFactor
 * and retryCount stay 0.
 */
package app.config;

public class CacheLimits
{
    public long minBytes;
    public long maxBytes;
    public double loadFactor;
    public int retryCount;

    public CacheLimits()
    {
        minBytes = 100;
        maxBytes = 10000;
    }
}
