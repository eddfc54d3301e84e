/*
 * Checked exception carrying an IabResult; every constructor ends in the (IabResult, Exception)
 * one, which reuses the result's message.
 */
package com.obritra.muslim.qibla.InAppBilling;

public
class IabException extends Exception
{
    IabResult mResult;

    public
    IabException( IabResult r )
    {
        this( r , null );
    }

    public
    IabException( int response , String message )
    {
        this( new IabResult( response , message ) );

    }

    public
    IabException( IabResult r , Exception cause )
    {
        // r is dereferenced here, so it must not be null; cause may be null.
        super( r.getMessage() , cause );
        mResult = r;

    }

    public
    IabException( int response , String message , Exception cause )
    {
        this( new IabResult( response , message ) , cause );
    }

    /** Returns the IAB result (error) that this exception signals. */
    public
    IabResult getResult()
    { return mResult; }
}
