package common.net.tool;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Turns a request bean into request parameters.
 */
public class BeanMapUtil
{
	/**
	 * The bean's public instance fields, inherited ones included, by field name. Fields holding
	 * null are left out.
	 */
	public static HashMap<String, Object> getMap(Object bean)
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (Field field : bean.getClass().getFields())
		{
			if (Modifier.isStatic(field.getModifiers()))
			{
				continue;
			}
			try
			{
				Object value = field.get(bean);
				if (value != null)
				{
					map.put(field.getName(), value);
				}
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
		return map;
	}
}
