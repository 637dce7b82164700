// Stand-in for Firebase Analytics' connector registrar (not rebuilt): the component's factory lambda.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import container.DependencyContainer;
import measurement.Measurement;

public class AnalyticsConnectorRegistrar {
    public static Measurement _lambda$getComponents$0(DependencyContainer c) {
        return Measurement.getInstance((Context) c.get(Context.class), null, null);
    }
}
