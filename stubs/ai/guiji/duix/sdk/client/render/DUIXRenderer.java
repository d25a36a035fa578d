package ai.guiji.duix.sdk.client.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/*
 * Stand-in for the digital-human renderer SDK's GL renderer (no registry serves it). It draws
 * nothing and holds nothing to free.
 */
public class DUIXRenderer implements GLSurfaceView.Renderer {

    public DUIXRenderer(Context context, DUIXTextureView view) {
    }

    public void release() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
