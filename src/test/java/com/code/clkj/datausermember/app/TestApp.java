package com.code.clkj.datausermember.app;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

/**
 * Robolectric's host adaptation of {@link App}: the JVM has no native libraries, so Fresco runs
 * in SoLoader's test mode, without native code, on heap memory, and never goes to the network.
 */
public class TestApp extends App {

	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
		Fresco.shutDown();
		ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this)
				.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
				.setNetworkFetcher(new BaseNetworkFetcher<FetchState>() {
					@Override
					public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
						return new FetchState(consumer, context);
					}

					@Override
					public void fetch(FetchState fetchState, Callback callback) {
						callback.onFailure(new IOException("no network in tests"));
					}
				});
		config.experiment().setNativeCodeDisabled(true);
		Fresco.initialize(this, config.build());
	}
}
