/*
 * Builds one ORB and root POA, then does the same round trip for each interface. It serves a
 * StandInServant, narrows the reference with the helper, puts it in an Any and extracts it again,
 * then prints the stub class and whether it answers to the id. The ORB is destroyed before the
 * bundle part, which needs none of it. Each command-line argument is then looked up as a language
 * code, followed by a fixed server handle and rowset handle mapping.
 */
package example;

import java.util.Properties;
import java.util.ResourceBundle;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import OCA.OCAcrlov.crlov;
import OCA.OCAcrlov.crlovHelper;
import OCA.OCAdbdll.DbDLL;
import OCA.OCAdbdll.DbDLLHelper;
import OCA.OCAjavaserver.JavaServer;
import OCA.OCAjavaserver.JavaServerHelper;
import stubs.StandInServant;

/**
 * The library's start: an ORB on the loopback address serves a stand-in for each of the three
 * interfaces; each reference goes through its helper as a client would take it. Then a
 * ResourceBundleManager on the msgs bundles finds the bundle for each language code given.
 */
public class Example
{

    public static void main(String[] args) throws Exception
    {
        Properties props = new Properties();
        // The endpoint property binds the object adapter to loopback only, so served references
        // point at 127.0.0.1.
        props.setProperty("yoko.orb.oa.endpoint", "iiop --host 127.0.0.1");
        ORB orb = ORB.init(new String[0], props);
        try
        {
            POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            // Activated so the POA dispatches calls such as _is_a to the servants instead of
            // holding them.
            poa.the_POAManager().activate();

            Any any = orb.create_any();
            // A fresh Any per interface; extract is expected to give back the same stub type that
            // narrow produced.
            crlovHelper.insert(any, crlovHelper.narrow(clientReference(orb, poa, crlovHelper.id())));
            crlov c = crlovHelper.extract(any);
            System.out.println("crlov: " + c.getClass().getName() + " " + c._is_a(crlovHelper.id()));

            any = orb.create_any();
            DbDLLHelper.insert(any, DbDLLHelper.narrow(clientReference(orb, poa, DbDLLHelper.id())));
            DbDLL d = DbDLLHelper.extract(any);
            System.out.println("DbDLL: " + d.getClass().getName() + " " + d._is_a(DbDLLHelper.id()));

            any = orb.create_any();
            JavaServerHelper.insert(any, JavaServerHelper.narrow(clientReference(orb, poa, JavaServerHelper.id())));
            JavaServer j = JavaServerHelper.extract(any);
            System.out.println("JavaServer: " + j.getClass().getName() + " " + j._is_a(JavaServerHelper.id()));
        }
        finally
        {
            // In finally so the ORB is shut down even if one of the round trips throws.
            orb.destroy();
        }

        // Needs msgs bundles on the classpath; with none, the constructor throws
        // MissingResourceException, as ResourceBundleManagerTest checks.
        ResourceBundleManager manager = new ResourceBundleManager("msgs");
        for (String code : args)
        {
            print("language code " + code, manager.getResBundleByLangCode(code));
        }
        // Rowset 10 resolves through server handle 1 to cht, so both prints should show the
        // Traditional Chinese bundle.
        manager.putServerHandleLangCode(1, "cht");
        manager.putRowsetHandleServerHandle(10, 1);
        print("server handle 1 (cht)", manager.getResBundleByServerHandle(1));
        print("rowset handle 10 (server 1)", manager.getResBundleByRowsetHandle(10));
    }

    /** Serves a stand-in for the id and gives its reference as a client gets it: from a string. */
    public static com.dranetor.thirdparty.org.omg.CORBA.Object clientReference(ORB orb, POA poa, String id)
        throws Exception
    {
        // Each call hands a new servant to the root POA, so every reference names a distinct
        // object.
        String ior = orb.object_to_string(poa.servant_to_reference(new StandInServant(id)));
        return orb.string_to_object(ior);
    }

    private static void print(String what, ResourceBundle bundle)
    {
        System.out.println(what + ": " + bundle.getString("language"));
    }
}
