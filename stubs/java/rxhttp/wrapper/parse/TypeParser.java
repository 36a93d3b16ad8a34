/*
 * Stand-in for RxHttp 2.x (rxhttp.wrapper.parse.TypeParser): a parser that knows the type
 * arguments of its subclass (the no-arg constructor reads them from the generic superclass,
 * as in object : ResponseParser<UserInfo>() {}).
 */
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Missing type parameter.");
        }
        types = ((ParameterizedType) superclass).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }
}
