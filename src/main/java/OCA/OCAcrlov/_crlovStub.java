/*
 * Client-side crlov type: _ids gives crlovHelper's repository id as the one interface it supports.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

/**
 * Client stub that crlovHelper wraps around a reference's delegate.
 */
public class _crlovStub extends ObjectImpl implements crlov
{

    public String[] _ids()
    {
        return new String[] { crlovHelper.id() };
    }
}
