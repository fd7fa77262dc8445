/*
 * Client-side JavaServer type: _ids gives JavaServerHelper's repository id as the one interface it
 * supports, nothing more.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

/**
 * Client stub that JavaServerHelper wraps around a reference's delegate.
 */
public class _JavaServerStub extends ObjectImpl implements JavaServer
{

    public String[] _ids()
    {
        return new String[] { JavaServerHelper.id() };
    }
}
