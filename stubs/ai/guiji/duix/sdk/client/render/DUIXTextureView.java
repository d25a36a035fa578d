package ai.guiji.duix.sdk.client.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

/*
 * Stand-in for the digital-human renderer SDK's view (no registry serves it): a plain TextureView
 * for layouts. The GL settings are kept, and nothing renders into it.
 */
public class DUIXTextureView extends TextureView {
    private int eglContextClientVersion;
    private int[] eglConfig;
    private GLSurfaceView.Renderer renderer;
    private int renderMode;

    public DUIXTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLContextClientVersion(int version) {
        eglContextClientVersion = version;
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        eglConfig = new int[]{red, green, blue, alpha, depth, stencil};
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
