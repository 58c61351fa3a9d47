/*
 * An Activity whose invokeTarget looks up a class and one of its methods by names built at run
 * time. It then calls that method statically with an application Context. getApplicationContext is
 * overridden so the context comes from the constructor.
 */
package app.ble.gatt

import android.app.Activity
import android.content.Context
import android.os.Bundle

import java.lang.reflect.InvocationTargetException

class ReflectiveActivity(private val context: Context) : Activity(), ReflectiveLauncher {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun invokeTarget() {
        // There is a single parameter type, loaded from a class name built from three computed
        // characters.
        val parameters = arrayOfNulls<Class<*>?>(1)
        parameters[0] = Class.forName(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d91e).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8afd).toChar(),
                (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f27.toInt()).toChar()
            )
        )

        // The class name and the method name are each built from two computed characters.
        // getMethod only finds a public method whose one parameter matches that type.
        val method = Class.forName(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9fa).toChar(),
                (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927907).toChar()
            )
        ).getMethod(
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F(
                "",
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a9b).toChar(),
                (u3c3u3c3u3c3u3cdu3c3u3c3u3c3.ѭѭ046Dѭ046Dѭ046D() xor 0x63ad8a3d).toChar()
            ),
            *parameters
        )
        val methodParameters = arrayOfNulls<Any?>(1)
        // This resolves to the constructor context's own getApplicationContext, because of the
        // override below.
        methodParameters[0] = applicationContext.applicationContext
        try {
            // A null receiver means the target must be a static method.
            method.invoke(null, *methodParameters)
        } catch (ex: InvocationTargetException) {
            // The target's own exception is rethrown, so callers see it and not the reflection
            // wrapper.
            throw ex.cause!!
        }
    }

    /**
     * Returns the context given at construction instead of one from the Activity's base.
     */
    override fun getApplicationContext(): Context {
        return context
    }
}
