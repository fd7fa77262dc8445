/*
 * Client-side DbDLL type: _ids gives DbDLLHelper's repository id as the one interface it supports.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

/**
 * Client stub that DbDLLHelper wraps around a reference's delegate.
 */
public class _DbDLLStub extends ObjectImpl implements DbDLL
{

    public String[] _ids()
    {
        return new String[] { DbDLLHelper.id() };
    }
}
