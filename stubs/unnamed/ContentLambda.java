// Stands in for the ComposableLambdaImpl that holds an activity's root content (setContent { ... }).
package unnamed;

public class ContentLambda extends ComposeLambda {
    public ContentLambda(int key, Object block) {
        super(key, block);
    }
}
