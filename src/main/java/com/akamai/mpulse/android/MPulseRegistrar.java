/*
 * Gives the component framework a recipe for the mPulse component: it declares Context and
 * AkaOptions as required dependencies and a factory that builds MPulse from them, tagged with a
 * component name and version.
 */
package com.akamai.mpulse.android;

import android.content.Context;

import com.akamai.android.AkaOptions;
import com.akamai.android.components.Component;
import com.akamai.android.components.ComponentContainer;
import com.akamai.android.components.ComponentFactory;
import com.akamai.android.components.ComponentInfo;
import com.akamai.android.components.ComponentRegistrar;
import com.akamai.android.components.Dependency;
import com.akamai.android.sdk.Logger;

/**
 * <code>MPulseRegistrar</code> registers the mPulse component, which depends on a
 * <code>Context</code> and <code>AkaOptions</code>.
 */
public class MPulseRegistrar implements ComponentRegistrar
{
    @Override
    public Component<?> getComponent() {
        Logger.dd("MpulseRegistrar : getComponent()");


        return Component.builder(MPulse.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(AkaOptions.class))
                .factory(new ComponentFactory<MPulse>()
                {
                    @Override
                    public MPulse create(ComponentContainer container)
                    {
                        // Reads the license key from the options and, since no URL is given, uses
                        // the default config URL. Initialization errors are logged inside, so the
                        // shared instance is returned even when setup failed.
                        MPulse mPulse = MPulse.initializeWithAPIKey(container.get(AkaOptions.class), container.get(Context.class));

                        return mPulse;
                    }
                })
                .componentInfo(new ComponentInfo("com.akamai.mpulse.android", "20.33.6"))
                .build();
    }
}
