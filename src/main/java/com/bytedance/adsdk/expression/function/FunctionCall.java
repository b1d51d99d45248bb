/*
 * Expression-tree node for a named function call. evaluate turns each argument expression into a
 * value against the same variable map. It then returns a fresh ExpressionEvaluator holding the
 * name and those values, not the call's result. describe rebuilds the call as text.
 */
package com.bytedance.adsdk.expression.function;

import com.bytedance.adsdk.expression.core.runtime.ExpressionEvaluator;
import com.bytedance.adsdk.expression.core.type.FunctionType;
import com.bytedance.adsdk.expression.core.type.ValueType;
import com.bytedance.adsdk.expression.core.tree.Expression;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCall implements Expression {

    // 函数名
    private String functionName;
    // 参数
    private Expression[] arguments;

    private ExpressionEvaluator runtime;

    public FunctionCall(String funcName) {
        functionName = funcName;
    }

    public void setArguments(Expression[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> vars) {
        // A new evaluator is made on every call, so the runtime field only holds the most recent
        // one.
        runtime = new ExpressionEvaluator();
        runtime.setFunctionName(functionName);
        Object[] params = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            Expression arg = arguments[i];
            // A null argument slot is skipped, so the matching parameter stays null and the
            // parameter count still equals the argument count.
            if (arg != null) {
                //解析
                Object object = arg.evaluate(vars);
                params[i] = object;
            }
        }
        runtime.setParameters(params);
        // The caller gets the configured evaluator, so running the function is left to whoever
        // receives it.
        return runtime;
    }

    @Override
    public ValueType getType() {
        return FunctionType.METHOD;
    }

    @Override
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append(functionName);
        builder.append("(");
        // With no arguments, or a null array, the result is just the name with empty brackets,
        // such as "f()". Two arguments that describe as "a" and "b" give "f(a,b)".
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                builder.append(arguments[i].describe());
                if (i < arguments.length - 1) {
                    builder.append(",");
                }
            }
        }
        builder.append(")");
        return builder.toString();
    }
}
